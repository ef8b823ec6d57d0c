/*
 * Holds two string constants, each computed once by StringDecoder.decode from two byte arrays.
 */
package unnamed;

public interface StringConstants10
{
	public static final  String primaryValue = StringDecoder.decode
				(new byte[]
				{}, new byte[] {});
	
	public static final  String secondaryValue = StringDecoder.decode
				(new byte[]
				{}, new byte[] {});
	
}
