// Stand-in for ffmpeg-kit's ReturnCode (com.arthenica:ffmpeg-kit, not served): the exit value of a session.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.getValue() == SUCCESS;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
