/*
 * Sets the cipher choice for requests. Outgoing parameters are encrypted with one PublicEncryptor
 * per instance, while replies are parsed without decryption because getDecryptor returns null.
 */
package unnamed;

public class DefaultJsonRequest<T> extends BaseJsonRequest<T> {

    /**
     * Created along with each request object and reused for every send made through it.
     */
    private Cipher2 cipher = new PublicEncryptor();

    @Override
    public Cipher2 getDecryptor() {
        long startTime=System.currentTimeMillis();
        Cipher2 returnValue=null;
        returnValue = null;
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;
    }

    @Override
    public Cipher2 getEncryptor() {
        long startTime=System.currentTimeMillis();
        Cipher2 returnValue=null;
        returnValue = cipher;
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;
    }
}
