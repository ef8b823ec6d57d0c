/*
 * Holds a server response as either a Detail with text or an AdReportInfo error, built through two
 * factories that each set one side. hasDetail and hasError test the fields, and equals and
 * toString look at the error before the detail. The message field takes no part in equality,
 * hashing or text.
 */
package unnamed;

import java.util.Objects;

public class ResponseHolder {

    private ResponseHolder() {
    }

    public static ResponseHolder ofDetail(Detail detail) {
        ResponseHolder responseHolder = new ResponseHolder();
        responseHolder.detail = detail;

        return responseHolder;
    }

    public static ResponseHolder ofError(AdReportInfo error) {
        ResponseHolder responseHolder = new ResponseHolder();
        responseHolder.error = error;

        return responseHolder;
    }

    public Detail detail;
    public AdReportInfo error;
    public String message;

    public boolean hasDetail() {
        return detail != null;
    }

    public boolean hasError() {
        return error != null;
    }

    public static class Detail {
        public String text;
    }

    @Override
    public boolean equals(Object o) {
        // object identity equality
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a
        // ResponseHolder.
        if (o == null || getClass() != o.getClass()) return false;
        // object type equality
        ResponseHolder that = (ResponseHolder) o;
        // if both hold an error, only the errors are compared
        if (hasError() && that.hasError()) {
            return Objects.equals(error, that.error);
        }
        // if both hold a detail with the same text, they are equal
        if (hasDetail() && that.hasDetail()) {
            // Details match by text here; Detail does not override equals, so the fallback below
            // compares details by identity.
            if (Objects.equals(detail.text, that.detail.text)) {
                return true;
            }
        }
        return Objects.equals(detail, that.detail)
                && Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {

        return Objects.hash(detail, error);
    }

    @Override
    public String toString() {
        if (hasError()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getCode() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    error.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasDetail()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.text
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Reached when neither detail nor error is set, printing both as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + detail +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error + '}';
    }
}
