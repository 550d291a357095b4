package co.dalmelor.ott.android.vectra;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.vectra.ott.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vectraott";
  public static final int VERSION_CODE = 2004000;
  public static final String VERSION_NAME = "2.4.0";
  public static final String TEST_LOGIN = "";
  public static final String TEST_PASSWORD = "";
}
