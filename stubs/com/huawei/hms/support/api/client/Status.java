// Stand-in for the HMS pay SDK: the status of an answer.
package com.huawei.hms.support.api.client;

public class Status {
    private final String statusMessage;

    public Status(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() { return statusMessage; }
}
