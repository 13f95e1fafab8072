package com.common.download;

/**
 * local file save strategy
 */

public interface FileSaveStrategy {

}
