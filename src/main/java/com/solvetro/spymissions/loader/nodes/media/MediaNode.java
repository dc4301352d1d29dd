/*
 * Container handler with no behavior of its own. It keeps only its parent, so Loader can step back
 * out when the element closes.
 */
package com.solvetro.spymissions.loader.nodes.media;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.loader.INode;

public class MediaNode implements INode {

	private INode parent;
	
	@Override
	public INode getParentNode() {
		return parent;
	}

	@Override
	public INode openTag(XmlResourceParser p, INode parent) {
		this.parent = parent;
		return this;
	}

	@Override
	public void closeTag() { }


}
