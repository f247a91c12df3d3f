package net.daum.mf.common.data.mapping;

/**
 * Holds one mapping entry: the member name a value is stored under, the element or map key it
 * comes from, and the class to create for it. Every field stays null until it is set.
 */
public class MappingNode {

	/** DataMapper에서 처리되는 특별 NODE명 (Array) */
	public final static String NAME_ARRAY = "NAME$ARRAY";

	/** DataMapper에서 처리되는 특별 NODE명 (Root) */
	public final static String NAME_ROOT = "NAME$ROOT";

	/** [MAP, ARRAY] Data가 저장될 Object 멤버 name */
	protected String name;

	/** [MAP, XML] Data Element 명 - [MAP, ARRAY] Data Map key */
	protected String dataName;

	/** [MAP, ARRAY] 저장될 Object Class 타입 */
	protected Class<?> cls;

	public MappingNode() {
	}

	public MappingNode(String name, String dataName, Class<?> cls) {
		this.name = name;
		this.dataName = dataName;
		this.cls = cls;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public Class<?> getCls() {
		return cls;
	}

	public void setCls(Class<?> cls) {
		this.cls = cls;
	}

}
