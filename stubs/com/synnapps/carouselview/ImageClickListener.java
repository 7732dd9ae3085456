// Stands in for the CarouselView library (com.synnapps.carouselview), which no registry here serves.
package com.synnapps.carouselview;

/**
 * Told the position of a page when that page is tapped.
 */
public interface ImageClickListener {
    void onClick(int position);
}
