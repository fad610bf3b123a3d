// Stand-in for the ipaynow plug-in's result fields that the app reads.
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
