package net.daum.android.joy.gui.posting.detail;

/**
 * Lets a list item report whether it is currently selected.
 */
interface Selectable
{
	boolean isSelected();
}
