package net.daum.android.joy.gui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * ArrayAdapter 상속하여 id 별 item 맵을 함께 관리하는 class.
 * 
 * 
 * @param <ObjectClass> data model class 지정
 * @param <ViewClass>	UI container class 지정
 */
public abstract class KeyedArrayAdapter<ObjectClass, ViewClass extends View &  StatefulBinder<ObjectClass>> extends ArrayAdapter<ObjectClass> {

	/**
	 * Kept apart from ArrayAdapter's own list. Insertion order is kept, so getItems iterates in
	 * the order items were put.
	 */
	protected LinkedHashMap<Long, ObjectClass> items;
		
	public KeyedArrayAdapter(Context context) {
		// Resource id 0 is never inflated because getView is overridden.
		super(context, 0);
		this.items = new LinkedHashMap<Long, ObjectClass>();
	}

	protected boolean containsItem(Long classId) {
		return this.items.containsKey(classId);
	}
	
	protected int itemCount() {
		return this.items.size();
	}
	
	protected void removeItem(Long classId) {
		this.items.remove(classId);
	}
	
	protected void putItem(Long classId, ObjectClass object) {
		this.items.put(classId, object);
	}
	
	/** 등록된 item 을 제공한다. */
	public Collection<ObjectClass> getItems() {
		// Returns a live view of the map that reflects later puts and removes.
		return this.items.values();
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		if(view == null) {
			view = createView(getContext(), position);
		}
		
		// Selection is a key lookup by getItemId(position). Unless that is overridden,
		// ArrayAdapter returns the position itself as the id.
		bindView(getItem(position), this.items.containsKey(getItemId(position)), (ViewClass)view);
		
		return view;
	}
	
	/** UI view holder 생성 */
	protected abstract ViewClass createView(Context context, int position);
	
	/** 
	 * UI view holder 에 데이터 바인딩 
	 * 	
	 * @param selected 			checked state
	 */
	protected void bindView(ObjectClass item, boolean selected, ViewClass view) {
		
		view.bind(item, selected);
	}
}
