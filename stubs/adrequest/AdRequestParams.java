// Stand-in for the outside ad SDK's ad format, under the name ads.loader uses (the SDK is not served here): a type only.
package adrequest;

/** Format of the ad an ads.loader load asks for. */
public interface AdRequestParams {
}
