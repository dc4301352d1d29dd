/*
 * Handler for one XML element: open and close callbacks plus its enclosing handler.
 */
package com.solvetro.spymissions.loader;

import android.content.res.XmlResourceParser;

public interface INode {
	INode openTag(XmlResourceParser p, INode parent);
	void closeTag();
	INode getParentNode();
}
