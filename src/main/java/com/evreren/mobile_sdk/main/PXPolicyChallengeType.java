/*
 * Challenge types for a policy; only a web view type exists.
 */
package com.evreren.mobile_sdk.main;

public enum PXPolicyChallengeType {
    WEB_VIEW
}
