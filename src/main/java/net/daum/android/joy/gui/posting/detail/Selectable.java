package net.daum.android.joy.gui.posting.detail;

/**
 * Lets a list item report whether it is currently selected, and load its image on demand.
 */
interface Selectable
{
	boolean isSelected();

	/**
	 * Starts loading the image if it is not loaded or loading yet; true when it was not loaded.
	 */
	boolean loadIfNeeded();
}
