// Stand-in for AndEngine's FillResolutionPolicy: stretch the camera over the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
