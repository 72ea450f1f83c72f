// Stand-in for Play Billing's ProductDetails (billing services are not rebuilt): the stand-in
// store finds no product, so none is ever made.
package com.android.billingclient.api;

public class ProductDetails {
}
