/*
 * Describes what a network request needs: content type, body, connect and read timeouts, retry
 * count and base URL prefix, each exposed through a getter.
 */
package app.net2;

import okhttp3.RequestBody;

public interface RequestConfig {

    /**
     * 获取类型
     */
    String getContentType();

    /**
     * 获取Body参数
     */
    RequestBody getBody();

    /**
     * 获取连接超时时间
     */
    int getConnectTimeout();

    /**
     * 获取读超时时间
     */
    int getReadTimeout();

    /**
     * 获取重试次数
     */
    int getRetryCount();

    /**
     * 获取接口前缀url
     */
    String getBaseUrl();

}
