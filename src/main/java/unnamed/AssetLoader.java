/*
 * Opens Android asset streams for URLs through one shared instance. In direct mode the URL path is
 * opened under basePath. In list mode it is matched against a set of relative asset paths, which
 * preload fills by a breadth-first scan of the asset tree on a background thread. init must run
 * first because it supplies the Context and creates the path set. stop halts a running scan and
 * empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader
{
	/**
	 * volatile so that the double-checked locking in getInstance hands other threads a fully built
	 * instance.
	 */
	private static volatile AssetLoader instance = null;

	private Context context = null;
	private boolean stopped = false;
	private String basePath = "";
	private boolean useAssetList = false;

	public static AssetLoader getInstance()
	{
		if(instance == null)
		{
			synchronized(AssetLoader.class)
			{
				if(instance == null)
					instance = new AssetLoader();
			}
		}

		return instance;
	}


	/**
	 * Must run before preload or openAsset: it supplies the Context used for every asset lookup.
	 * It also replaces the path set with a new empty one, which drops any earlier scan results.
	 */
	public AssetLoader init(Context context)
	{
		this.context = context;
		stopped = false;
		assetPaths = new CopyOnWriteArraySet<String>();
		return this;
	}

	public void stop()
	{
		stopped = true;
		if(assetPaths != null && assetPaths.size() > 0)
			assetPaths.clear();
	}

    public AssetLoader setUseAssetList(boolean use)
	{
		useAssetList = use;
		return this;
	}

	public AssetLoader setBasePath(String basePath)
	{
		this.basePath = basePath;
		return this;
	}

	/**
	 * Walks the asset tree breadth-first from dirPath. Any entry whose list() is empty counts as a
	 * file, so empty folders are recorded too; the rest are queued. stopped is checked only
	 * between queued folders, so the top level is always listed in full. An IOException ends the
	 * walk quietly and keeps the paths found so far.
	 */
	private AssetLoader scanAssetDir(String dirPath)
	{
		try
		{
			// assets files list
			LinkedList<String> assetsFiles = new LinkedList<String>();
			String files1[] = context.getAssets().list(dirPath);

			// Top level: record files, queue subfolders.
			for(String f1 : files1)
			{
				String tmpPath1 = dirPath + File.separator + f1;
				String files2[] = context.getAssets().list(tmpPath1);

				if(files2.length == 0)
					addAssetPath(tmpPath1);
				else
					assetsFiles.add(tmpPath1);
			}

			while(!assetsFiles.isEmpty() && !stopped)
			{
				String tmpPath1 = assetsFiles.removeFirst();
				String subFiles[] = context.getAssets().list(tmpPath1);

				if(subFiles.length == 0)
				{
					addAssetPath(tmpPath1);
					continue;
				}

				for(String f1 : subFiles)
				{
					String tmpPath2 = tmpPath1 + File.separator + f1;
					String files2[] = context.getAssets().list(tmpPath2);

					if(files2.length == 0)
						addAssetPath(tmpPath2);
					else
					{
						assetsFiles.add(tmpPath2);
					}
				}
			}
		}
		catch(IOException ignore)
		{
		}

		return this;
	}

	public static AssetLoader scanAssets(AssetLoader loader, String path)
	{
		return loader.scanAssetDir(path);
	}

	public static String getBasePath(AssetLoader loader)
	{
		return loader.basePath;
	}


	private CopyOnWriteArraySet<String> assetPaths = null;

	/**
	 * Stores the path relative to basePath by cutting everything up to and including the first
	 * basePath plus separator: basePath web and path web/js/a.js give js/a.js. With an empty
	 * basePath the path is kept whole.
	 */
	private void addAssetPath(String path)
	{
		String basePath = this.basePath + File.separator;

		/** Trim the base path. */
		if(!TextUtils.isEmpty(this.basePath))
		{
			int idx = path.indexOf(basePath);
			if(idx >= 0)
				path = path.substring(idx + basePath.length());
		}

		assetPaths.add(path);
	}

	private String urlToAssetPath(String url)
	{
		String path = "";

		try
		{
			URL resUrl = new URL(url);
			path = resUrl.getPath();

			final String prefix = StringDecoder.decode(new byte[]{},
													   new byte[]{});
			// When the path begins with the decoded prefix, a one-character path is returned as is
			// and a longer one loses its first character.
			if(path.startsWith(prefix))
			{
				if(path.length() == 1)
				{
					return path;
				}

				path = path.substring(1);
			}
		}
		catch(MalformedURLException e)
		{
			e.printStackTrace();
		}


		return path;
	}

	/**
	 * Returns null for an empty path or when no stream opens. In list mode the first recorded
	 * path, in insertion order, that is a suffix of the URL path wins: URL path app/web/js/a.js
	 * matches js/a.js and opens web/js/a.js when basePath is web.
	 */
	public InputStream openAsset(String url)
	{
		String path = urlToAssetPath(url);
		if(TextUtils.isEmpty(path))
			return null;

		/** Asset mode. */
		if(!useAssetList)
		{
			if(TextUtils.isEmpty(basePath))
				return openRaw(path);

			return openRaw(basePath + File.separator + path);
		}

		/** Asset list mode. */
		if(assetPaths != null)
		{
			for(String filePath : assetPaths)
			{
				if(path.endsWith(filePath))
				{
					if(TextUtils.isEmpty(basePath))
						return openRaw(filePath);

					return openRaw(basePath + File.separator + filePath);
				}
			}
		}

		return null;
	}

	/**
	 * Any IOException becomes null, so a caller can't tell a missing asset from a read failure.
	 * The caller owns the returned stream and must close it.
	 */
	public InputStream openRaw(String path)
	{
		try
		{
			return context.getAssets().open(path);
		}
		catch(IOException e)
		{
			return null;
		}
	}

	/**
	 * Starts a scan only in list mode and only while the path set is empty. The scan fills the set
	 * from a new thread, so openAsset may return null until the scan reaches a matching file.
	 */
	public AssetLoader preload()
	{
		if(!useAssetList)
			return this;

		if(assetPaths.size() == 0)
		{
			new Thread(new Runnable() {
				@Override
				public void run() {
					scanAssets(AssetLoader.this, getBasePath(AssetLoader.this));
				}
			}).start();
		}

		return this;
	}
}
