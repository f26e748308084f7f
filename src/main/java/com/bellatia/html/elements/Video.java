package com.bellatia.html.elements;

import com.bellatia.html.HtmlPage;

/**
 * The element is represented by a {@link MediaElement} instance.
 *
 *
 * @param <T> The implementing type of the element.
 */
public class Video<T extends Video<T>> extends MediaElement<T> {
	/**
	 * The method creates a new instance.
	 */
	public Video() {
		super("video");
	}

	/**
	 * The method specifies whether the video will play inline on mobile, or will
	 * automatically play fullscreen.
	 *
	 * @param playsInline {@code true} if the video will play inline.
	 */
	public T setPlaysInline(boolean playsInline) {
		// The boolean goes straight to addAttribute; this method does not itself drop the
		// attribute when false.
		addAttribute("playsinline", playsInline);
		return self();
	}

	/**
	 * The method specifies an image to display prior to the video.
	 *
	 * @param url The URL of the image.
	 */
	public T setPoster(String url) {
		// The URL passes through HtmlPage.resolveUrl before it is stored.
		addAttribute("poster", HtmlPage.resolveUrl(url));
		return self();
	}
}
