// Stand-in for ffmpeg-kit's FFmpegSession (com.arthenica:ffmpeg-kit, not served): the arguments of
// one run, its return code and the failure trace, if any.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private final String[] arguments;
    private ReturnCode returnCode;
    private String failStackTrace;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public String[] getArguments() {
        return arguments;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    void complete(ReturnCode returnCode, String failStackTrace) {
        this.returnCode = returnCode;
        this.failStackTrace = failStackTrace;
    }
}
