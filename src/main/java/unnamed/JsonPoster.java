/*
 * Posts a single JSON body through the request builder inherited from NetworkRequestBase. The two
 * overrides supply that base class with the key and base URL it asks for. postJson wraps the
 * content string under one field, builds the request with one retry and sends it. Results arrive
 * through the given listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonPoster extends NetworkRequestBase{

	public JsonPoster(Context context) {
		super(context);
	}



	public void postJson(String content,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener){

		long startTime = System.currentTimeMillis();

		// The endpoint string passes through the inherited encryptString before it is used as the
		// URL.
		final String url = encryptString(DecodeStringManager.decode(new byte[]{}, new byte[]{}));

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(DecodeStringManager.decode(new byte[]{}, new byte[]{}),content);

			createHandle().setUrl(url)
					.setParams(jsonObject)
					.setSuccessListener(listener)
					.setErrorListener(errorListener)
					.setRetries(1)
					.build()
					.sendRequest();

		} catch (Exception e){
			// A failure while building the JSON or the request is only printed, so neither
			// listener is called in that case.
			e.printStackTrace();
		}

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717489000221L)
			System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
	}

	@Override
	public String obtainKey() {

		long startTime = System.currentTimeMillis();

		// The returned key depends on AppBootstrap.getMode(): mode 0 takes one branch, and any
		// other value takes the other.
		if(AppBootstrap.getMode() == 0){
			String key = DecodeStringManager.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1717489000221L)
				System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
			return key;
		}else{
			String key = DecodeStringManager.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1717489000221L)
				System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
			return key;
		}
	}


	@Override
	public String getBaseUrl() {
		long startTime = System.currentTimeMillis();
		String baseUrl = DecodeStringManager.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717489000221L)
			System.out.println(elapsed + DecodeStringManager.decode(new byte[]{}, new byte[]{}));
		return baseUrl;
	}
}
