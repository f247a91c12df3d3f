package net.daum.android.joy.gui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * ArrayAdapter 상속하여 viewHolder patten을 적용을 강제하는 adapter.
 * 
 * Binder 를 만족하는 화면단의 view 를 정의해야 한다.
 * 
 * 
 * @param <ObjectClass> data model class 지정
 * @param <ViewClass>	UI container class 지정
 */
public abstract class BinderArrayAdapter<ObjectClass, ViewClass extends View &  Binder<ObjectClass>> extends ArrayAdapter<ObjectClass> {

	public BinderArrayAdapter(Context context) {
		// Resource id 0 is unused because getView never inflates it.
		super(context, 0);
	}
	
	public BinderArrayAdapter(Context context, List<ObjectClass> objects) {
		super(context, 0, objects);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		// A recycled view is assumed to come from createView; the cast is unchecked.
		if(view == null) {
			view = createView(getContext(), position);
		}
		
		bindView(getItem(position), (ViewClass)view);
		
		return view;
	}
	
	/** UI view holder 생성 */
	protected abstract ViewClass createView(Context context, int position);
	
	/** UI view holder 에 데이터 바인딩 */
	protected void bindView(ObjectClass item, ViewClass view) {
		
		// Called for new and recycled views alike, so bind must reset everything it sets.
		view.bind(item);
	}
}
