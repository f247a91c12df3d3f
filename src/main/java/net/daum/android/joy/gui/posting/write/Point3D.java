/*
 * A mutable point with a radius and a visibility flag, owned by a CalendarWidget. New points start
 * with radius 16 and visible, and copies keep the same owner.
 */
package net.daum.android.joy.gui.posting.write;

class Point3D implements Cloneable {
	public int x;
	public int y;
	public int z;
	public int radius;
	public boolean visible;
	final CalendarWidget owner;

	Point3D(CalendarWidget calendarWidget) {
		owner = calendarWidget;
		radius = 16;
		visible = true;
	}

	public Object clone() {
		return copy();
	}

	/**
	 * Equality looks only at x, y and z, not at radius, visibility or owner.
	 */
	public boolean equals(Object obj) {
		boolean eq = false;
		if (obj != null) {
			Point3D other = (Point3D) obj;
			if (x == other.x && y == other.y && z == other.z)
				eq = true;
		}
		return eq;
	}

	public Point3D copy() {
		Point3D point = new Point3D(owner);
		point.x = x;
		point.y = y;
		point.z = z;
		point.radius = radius;
		point.visible = visible;
		return point;
	}
}
