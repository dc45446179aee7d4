/*
 * End of a GIF conversion: the output path on success, else a message.
 */
package com.dranoto.xiao.util.gif;

public interface GifConvertListener {
	void onSuccess(String path);

	void onFail(String message);
}
