// Stand-in for AndEngine's IResolutionPolicy: how the camera is fitted to the view. Nothing is
// drawn, so a policy only has to exist; touches are always scaled view size to camera size.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
