/*
 * Three string constants, each produced by StringDecoder when the interface is first initialized.
 */
package unnamed;

public interface StringConstants4 {
    String SEGMENT_ONE = StringDecoder.decode(new byte[] {
        
    }, new byte[] {
    
    });
    String SEGMENT_TWO = StringDecoder.decode(new byte[] {
        
    }, new byte[] {
    
    });
    String SEGMENT_THREE = StringDecoder.decode(new byte[] {
        
    }, new byte[] {
    
    });
}
