package com.solvetro.spymissions.scenes;

/**
 * This is marker interface to mark scenes where ad banner should be hidden.
 * 
 */
public interface IHideAdScene {

}
