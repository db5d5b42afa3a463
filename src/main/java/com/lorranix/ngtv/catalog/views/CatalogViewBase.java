package com.lorranix.ngtv.catalog.views;

/**
 * Abstract base type for catalog views; it declares no fields or methods.
 */
public abstract class CatalogViewBase  {

}
