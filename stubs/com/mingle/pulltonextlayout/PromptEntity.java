// Stand-in for com.mingle.pulltonextlayout (not served by the registries): a small working
// replacement. The hint texts of a page's pull; an empty text shows nothing.
package com.mingle.pulltonextlayout;

public class PromptEntity {
    String theFirstPtn = "";
    String noMoreDatePtn = "";
    String pullDownToPreviousPtn = "";
    String pullUpToNextPtn = "";
    String releaseToNextPtn = "";
    String releaseToPreviousPtn = "";

    public PromptEntity setTheFirstPtn(String text) {
        theFirstPtn = text;
        return this;
    }

    public PromptEntity setNoMoreDatePtn(String text) {
        noMoreDatePtn = text;
        return this;
    }

    public PromptEntity setPullDownToPreviousPtn(String text) {
        pullDownToPreviousPtn = text;
        return this;
    }

    public PromptEntity setPullUpToNextPtn(String text) {
        pullUpToNextPtn = text;
        return this;
    }

    public PromptEntity setReleaseToNextPtn(String text) {
        releaseToNextPtn = text;
        return this;
    }

    public PromptEntity setReleaseToPreviousPtn(String text) {
        releaseToPreviousPtn = text;
        return this;
    }
}
