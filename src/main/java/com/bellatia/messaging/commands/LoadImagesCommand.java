/*
 * Asks the client to load a batch of images, sending every URL form-encoded in one "images" array.
 */
package com.bellatia.messaging.commands;

import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class LoadImagesCommand extends Command {
	private ArrayList<String> imageUrls;
	
	public LoadImagesCommand(List<String> imageUrls) {
		super("loadimages");
		// Copies the list so the caller can change its own list afterwards without changing this
		// command.
		this.imageUrls = new ArrayList<>(imageUrls);
	}

	public LoadImagesCommand(String imageUrl) {
		super("loadimages");
		imageUrls = new ArrayList<>();
		imageUrls.add(imageUrl);
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.put("id", getId());

		JsonArray imagesArray = new JsonArray();

		for (String imageUrl : imageUrls) {
			try {
				// Form encoding turns "/" into "%2F" and a space into "+", so "a b.png" goes out
				// as "a+b.png".
				imagesArray.add(URLEncoder.encode(imageUrl, "UTF-8"));
			} catch (Exception e) {}
		}
		json.put("images", imagesArray);
		return json;
	}
}
