package com.solvetro.spymissions.scenes;

/**
 * This is marker interface to mark scenes with menu
 * 
 */
public interface IMenuScene {

}
