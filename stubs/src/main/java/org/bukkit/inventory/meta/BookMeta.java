/* Stand-in for Bukkit's BookMeta: a written book's title, author and pages. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Public fields here; Bukkit's BookMeta is an interface.
 */
public class BookMeta extends ItemMeta {
	public String title;
	public String author;
	public final List<String> pages = new ArrayList<String>();

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void addPage(String... added) {
		pages.addAll(Arrays.asList(added));
	}

	@Override
	public String toString() {
		return "title=" + title + ", author=" + author + ", lore=" + lore + ", pages=" + pages;
	}
}
