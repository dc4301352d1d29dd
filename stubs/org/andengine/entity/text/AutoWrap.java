// Stand-in for AndEngine's AutoWrap: whether a Text breaks its lines, and how.
package org.andengine.entity.text;

public enum AutoWrap {
    NONE, WORDS
}
