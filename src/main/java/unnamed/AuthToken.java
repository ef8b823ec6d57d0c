/*
 * Holds one token string, with accessors, equals and toString generated by Lombok.
 */
package unnamed;

import lombok.Data;

@Data
public class AuthToken {

    private String token;
}
