// Replacement for AMap search (com.amap.api:search 7.9.0), whose place search needs AMap's servers: it searches a
// small place list held by the backend stand-in's data (seed.json). Only the members this app calls.
package com.amap.api.services.geocoder;

/** The answer to an address-to-position search. */
public class GeocodeResult {
}
