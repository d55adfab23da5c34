// Stand-in for the HMS pay SDK (not served by any registry): the status of an answer.
package com.huawei.hms.support.api.client;

public class Status {
    private final String statusMessage;

    public Status(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() { return statusMessage; }
}
