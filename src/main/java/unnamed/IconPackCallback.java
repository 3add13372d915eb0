/*
 * Request callback for fetching icon-pack data. On success it saves the text as
 * color_iconpack.json. If zip handling is enabled and the parsed response has a non-empty zip URL,
 * it passes the work to IconPackOptionStates.downloadZip. Otherwise the text goes to handleJson. A
 * request failure, or any exception from saving or handling, calls manager.handleFailure with the
 * same callback.
 */
package unnamed;

import android.util.Log;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

public final class IconPackCallback implements Request.Companion.NewCallback
{

	public final IconPackOptionState manager;
	public final ControllerAdapter callback;

	public IconPackCallback(IconPackOptionState manager, ControllerAdapter callback)
	{
		this.manager = manager;
		this.callback = callback;

	}

	@Override
	public void onFailure()
	{
		AppLogger.tag("IconPackManager");
		AppLogger.e();
		manager.handleFailure(callback);
	}

	@Override
	public void onSuccess(String data)
	{
		AppLogger.tag("IconPackManager");
		AppLogger.log();
		try
		{
			// The raw text is saved before any parsing, so it is stored even when handling later
			// fails.
			PrefUtils.Companion.writeResFile(manager.context, "color_iconpack.json", data);
			if (manager.zipEnabled)
			{
				try
				{
					// A parse error here is swallowed, and the same text still goes on to
					// handleJson below.
					IconAdapterBeanV2 response = manager.gson.fromJson(data, IconAdapterBeanV2.class);

					if (response != null && response.getZipUrl() != null && !response.getZipUrl().isEmpty())
					{
						AppLogger.tag("IconPackManager");
						AppLogger.log();

						// The full response text is passed along with the manager, not only the
						// parsed zip URL.
						IconPackOptionStates.downloadZip(manager, manager.context, data, callback);
						// Returning here skips handleJson on the zip path.
						return;
					}
				}
				catch (Exception ignored)
				{
				}
			}
			IconPackOptionStates.handleJson(manager, data, callback);
		}
		catch (Exception e)
		{
			// Failures in both writing and parsing end in handleFailure.
			Log.e("IconPackManager", "Error parsing JSON", e);
			manager.handleFailure(callback);
		}
	}
}
