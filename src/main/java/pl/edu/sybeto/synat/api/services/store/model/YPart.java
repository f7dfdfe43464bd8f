package pl.edu.sybeto.synat.api.services.store.model;

/**
 * Part of a {@link YRecord} holding text content.
 */
public class YPart {

    /**
     * Kept as given; null text is not rejected here.
     */
    private final String contentAsText;

    public YPart(String contentAsText) {
        this.contentAsText = contentAsText;
    }

    public String getContentAsText() {
        return contentAsText;
    }

}
