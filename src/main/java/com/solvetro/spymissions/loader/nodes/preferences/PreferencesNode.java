/*
 * Loader node that, when its tag opens, records the enclosing node so getParentNode can later
 * return it; closing the tag does nothing.
 */
package com.solvetro.spymissions.loader.nodes.preferences;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.loader.INode;

public class PreferencesNode implements INode {
	private INode parent;
	
	public PreferencesNode(){} 
	
	@Override
	public INode getParentNode() {
		return parent;
	}
	
	@Override 
	public INode openTag(XmlResourceParser parser, INode parentNode) {
		parent = parentNode;
		return this;
	}

	@Override
	public void closeTag() {		
	}

	public class Options {
		private Object value;
		private Boolean isUpdatable;
	}
	
}
