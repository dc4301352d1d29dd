/*
 * Walks a compiled XML resource once, sending each start tag to the handler NodeFactory maps to
 * that tag name and each end tag to the handler on top of a stack. Each handler receives the
 * enclosing handler as its parent when opened, so child elements such as regions can reach their
 * atlas.
 */
package com.solvetro.spymissions.loader;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.GameRegistry;

import java.util.Stack;

import org.andengine.util.debug.Debug;

public class Loader {

	private NodeFactory nodeFactory = new NodeFactory();
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	public static Loader instance;
	
	private Loader() { }
	
	public static Loader getInstance() {
		if (instance == null)
			instance = new Loader();
		return instance;
	}
	
	/**
	 * Returns the last node closed, which is the root for a well-formed file, or null if an error
	 * stops parsing.
	 */
	public synchronized INode load(Integer resxml) {
		
		INode node = null;
		INode parent = null;
		Stack<INode> nodeStack = new Stack<INode>();
		XmlResourceParser parser = GameRegistry.getInstance().getActivity().getResources().getXml(resxml);
		
		try {
			
			while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
				
				// Events without a name, such as text, are skipped, so only tags reach the
				// handlers.
				if (parser.getName() != null) {
					switch (parser.getEventType()) {
						case XmlResourceParser.START_TAG:
							// The factory hands back one shared instance per tag name, so its
							// fields hold the most recently opened tag of that name. An
							// unregistered name gives null, the openTag call then throws, and load
							// returns null.
							INode openedNode = nodeFactory.getParser(parser.getName());
							openedNode.openTag(parser, parent);
							nodeStack.push(openedNode);
							parent = openedNode;
							break;
						case XmlResourceParser.END_TAG:
							node = nodeStack.pop();				
							node.closeTag();	
							// Restores the closed element's own parent, so the next sibling opens
							// under the right enclosing element.
							parent = node.getParentNode();
							break;
					}
				}
				parser.next();
			}
			
		} catch (Exception e) { Debug.e(e); node = null; }
		// Reached both after a normal end and after a caught exception.
		parser.close();
		
		return node;
	}	
	
}
