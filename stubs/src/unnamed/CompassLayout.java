// Part of the stand-in for the app's lost widget toolkit: another name of BorderLayout.
package unnamed;

public class CompassLayout extends BorderLayout {
}
