/*
 * Holds two string constants in a nested interface, each built once at class load by passing a
 * pair of byte arrays to StringDecoder.decode.
 */
package unnamed;

public class AdConstants2 {

    public interface KeyNames {
        String primaryKey = StringDecoder.decode(
            new byte[]{
             
            },
            new byte[]{
 
            }
        );

        String secondaryKey = StringDecoder.decode(
            new byte[]{
                
            },
            new byte[]{
              
            }
        );
    }
}
