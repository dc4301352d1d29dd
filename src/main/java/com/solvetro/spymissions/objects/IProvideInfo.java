/*
 * Lets an object supply a BaseObjectInfoScene describing itself.
 */
package com.solvetro.spymissions.objects;

import com.solvetro.spymissions.scenes.info.BaseObjectInfoScene;

public interface IProvideInfo {
    public BaseObjectInfoScene getInfo();
}
