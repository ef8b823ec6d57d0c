package unnamed;

/** Progress of a streamed transfer: each received chunk, the percentage, the end or an error. */
public interface ProgressListener {

    void onChunk(String data);

    void onError(String message);

    void onProgress(int percent);

    void onComplete();
}
