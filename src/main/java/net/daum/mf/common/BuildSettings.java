package net.daum.mf.common;

/**
 * 빌드 설정들을 관리하는 클래스.
 * 
 */
public final class BuildSettings {
	/**
	 * 빌드 설정 타입 - 디버깅.
	 */
	public static final int BUILD_SETTINGS_TYPE_DEBUG = 0;

	/**
	 * 빌드 설정 타입 - 릴리즈.
	 */
	public static final int BUILD_SETTINGS_TYPE_RELEASE = 100;

	/**
	 * 빌드 설정 타입 - 실배포.
	 */
	public static final int BUILD_SETTINGS_TYPE_DISTRIBUTION = 200;

	/**
	 * volatile so that a thread seeing a non-null instance in the unlocked check also sees it
	 * fully constructed.
	 */
	private static volatile BuildSettings instance = null;

	/**
	 * Defaults to distribution until setBuildSettingType is called, so isDev() is false and
	 * debug-only behaviour stays off.
	 */
	private int buildSettingType = BUILD_SETTINGS_TYPE_DISTRIBUTION;

	private BuildSettings() {
	}

	/**
	 * @return BuildSettings 인스턴스를 반환한다.
	 */
	public static BuildSettings getInstance() {
		if (instance == null) {
			// 싱글톤 클래스
			synchronized (BuildSettings.class) {
				// Checked again under the lock because another thread may have created the
				// instance between the first check and entering the block.
				if (instance == null) {
					instance = new BuildSettings();
				}
			}
		}
		return instance;
	}

	/**
	 * 빌드 설정이 디버깅 모드일 경우 <code>true</code>를 반환한다.
	 * 
	 * @return 디버깅 모드에 해당하는 경우, <code>true</code>
	 */
	public boolean isDebug() {
		return buildSettingType == BUILD_SETTINGS_TYPE_DEBUG;
	}

	/**
	 * 빌드 설정이 릴리즈 모드일 경우 <code>true</code>를 반환한다.
	 * 
	 * @return 릴리즈 모드에 해당하는 경우, <code>true</code>
	 */
	public boolean isRelease() {
		return buildSettingType == BUILD_SETTINGS_TYPE_RELEASE;
	}

	/**
	 * 빌드 설정이 실배포 모드일 경우 <code>true</code>를 반환한다.
	 * 
	 * @return 실배포 모드에 해당하는 경우, <code>true</code>
	 */
	public boolean isDistribution() {
		return buildSettingType == BUILD_SETTINGS_TYPE_DISTRIBUTION;
	}

	/**
	 * 빌드 설정이 개발 모드일 경우 {@code true}를 반환한다.
	 * 
	 * @return 실배포 모드가 아닌 경우, {@code true}
	 */
	public boolean isDev() {
		// True for debug, release and any other value; only 200 counts as distribution.
		return (isDistribution() == false);
	}

	/**
	 * 빌드 설정 타입을 반환한다.
	 * 
	 * @return 빌드 설정 타입. 빌드 설정 타입은 {@link #BUILD_SETTINGS_TYPE_DEBUG},
	 *         {@link #BUILD_SETTINGS_TYPE_RELEASE},
	 *         {@link #BUILD_SETTINGS_TYPE_DISTRIBUTION} 중 하나이다.
	 */
	public int getBuildSettingType() {
		return buildSettingType;
	}

	/**
	 * 특정 빌드 설정 타입으로 설정한다.
	 * 
	 * @param buildSettingType
	 *            빌드 설정 타입. 빌드 설정 타입은 {@link #BUILD_SETTINGS_TYPE_DEBUG},
	 *            {@link #BUILD_SETTINGS_TYPE_RELEASE},
	 *            {@link #BUILD_SETTINGS_TYPE_DISTRIBUTION} 중 하나이다.
	 */
	public void setBuildSettingType(int buildSettingType) {
		// No range check; a value other than the three constants makes isDebug, isRelease and
		// isDistribution all false.
		this.buildSettingType = buildSettingType;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("build settings (");
		if (isDebug()) {
			sb.append("Debug)");
		} else if (isRelease()) {
			sb.append("Release)");
		} else if (isDistribution()) {
			sb.append("Distribution)");
		}
		return sb.toString();
	}
}
