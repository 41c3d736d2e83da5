package adria.com.standardv3;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "co.ma.sgma.wallet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "2.9.1";
  public static final String BASE_URL = "https://wallet.example/Client/";
  public static final boolean showLog = true;
  public static final boolean useOtpSMS = true;
  public static final boolean useSSLPinning = true;
  public static final String CODE_BANQUE = "00022";
  public static final String DEF_LOGIN = "000000000000";
  public static final String DEF_PASSWORD = "<DEFAULT_PASSWORD>";
  public static final String HOST_NAME = "https://wallet.example";
}
