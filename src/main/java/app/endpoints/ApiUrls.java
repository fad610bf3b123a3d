/*
 * Builds the base URLs for the two backends from static flags: useProduction wins over useTest,
 * and only when both are false are the dev hosts used, over plain http instead of https. Every URL
 * ends with a slash.
 */
package app.endpoints;

public class ApiUrls {

  /**
   * Mutable statics read on each call, so changing them at runtime affects every URL built
   * afterwards.
   */
  public static boolean useProduction = true;
  public static boolean useTest = true;
  public static String devAppHost = "192.168.0.253:8803";
  public static String devUnionHost = "192.168.0.253:8802";

  public static String getAppUrl() {
    String host;
    String scheme = "https://";
    if (useProduction) {
      host = "content.provider.example";
    } else if (useTest) {
      host = "staging.content.provider.example";
    } else {
      host = devAppHost;
      scheme = "http://";
    }
    return scheme + host + "/";
  }

  public static String getUnionUrl() {
    String host;
    String scheme = "https://";
    if (useProduction) {
      host = "account.provider.example";
    } else if (useTest) {
      host = "staging.account.provider.example";
    } else {
      host = devUnionHost;
      scheme = "http://";
    }
    return scheme + host + "/";
  }
}
