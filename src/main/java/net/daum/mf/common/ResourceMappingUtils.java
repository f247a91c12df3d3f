package net.daum.mf.common;

import java.util.HashMap;

/**
 * data module 과 ui module 간의 자원 종속성을 없애기 위해서 Resource ID 에 대한 Mapping 을 담당한다.
 *
 */
public final class ResourceMappingUtils {
	/**
	 * 매핑되지 않은 리소스를 나타낸다.
	 */
	public static final int INVALID_RES_ID = -1;

	/**
	 * Shared by all modules for the life of the process; entries are never removed.
	 */
	private static final HashMap<String, Integer> resIds = new HashMap<String, Integer>();

	private ResourceMappingUtils() {
	}

	/**
	 * resource ID 에 대한 mapping 을 동록한다. 각 module 은 초기화 시에 이 메소드를 이용해 자신의 resource 들을 등록한다.
	 *
	 * @param name 자원의 이름
	 * @param resId 자원의 ID
	 */
	public static void setResId(String name, int resId) {
		// Registering the same name again replaces the earlier ID.
		resIds.put(name, resId);
	}

	/**
	 * 해당 이름으로 등록된 자원 ID 를 반환한다.
	 *
	 * @param name 자원의 이름
	 * @return 자원의 ID. 해당 리소스 ID 가 없을 경우 {@link #INVALID_RES_ID} 를 반환한다.
	 */
	public static int getResId(String name) {
		Integer id = resIds.get(name);
		return (id == null) ? INVALID_RES_ID : id.intValue();
	}
}
