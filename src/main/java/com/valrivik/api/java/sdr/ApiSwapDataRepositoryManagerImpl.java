/*
 * Connects the client to the swap data repository in both directions. afterPropertiesSet
 * subscribes this object to SdrFpmlEventMessage. Each incoming event is fanned out to two listener
 * lists and then handed to the request manager, and destroy undoes the subscription. Outgoing
 * calls either send FpML with no reply, send a report with sendAsync, or gzip an input stream into
 * memory and send it with sendAsync. In the file case, a callback decompresses any response
 * payload and passes it to the caller's callback. Every overload without a username delegates to
 * the one that takes a username, passing null.
 */
package com.valrivik.api.java.sdr;

import com.velterio.core.util.IoUtils;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.util.FastByteArrayInputStream;
import com.velterio.util.FastByteArrayOutputStream;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.APIMessageCallback;
import com.valrivik.api.java.AbstractAPIManger;
import com.valrivik.api.sdr.BulkSwapDataRepositoryListener;
import com.valrivik.api.sdr.BulkSwapDataRepositoryManager;
import com.valrivik.api.sdr.PortfolioCodeEnrichCallback;
import com.valrivik.api.sdr.SdrCollateralCallback;
import com.valrivik.api.sdr.SdrValuationCallback;
import com.valrivik.api.sdr.SwapDataRepositoryListener;
import com.valrivik.api.sdr.SwapDataRepositoryManager;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.shared.enumtype.RegReportTypeEnum;
import com.valrivik.shared.message.sdr.SdrFpmlEventMessage;
import com.valrivik.shared.message.sdr.SdrPortfolioCodeEnrichResponseMessage;
import com.valrivik.shared.message.sdr.SdrPortfolioCollateralResponseMessage;
import com.valrivik.shared.message.sdr.SdrSendCollateralFileMessage;
import com.valrivik.shared.message.sdr.SdrSendFpmlMessage;
import com.valrivik.shared.message.sdr.SdrSendPortfolioCodeEnrichMessage;
import com.valrivik.shared.message.sdr.SdrSendSefRegReportMessage;
import com.valrivik.shared.message.sdr.SdrSendValuationFileMessage;
import com.valrivik.shared.message.sdr.SdrSendValuationResponseMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles FpML notifications from the Swap Data Repository and sends
 * FpML, reports and files to it.
 *
 */
public class ApiSwapDataRepositoryManagerImpl extends AbstractAPIManger implements BulkSwapDataRepositoryManager,
																					SwapDataRepositoryManager,
																					MessageListener {


	private static final Logger log = LoggerFactory.getLogger(ApiSwapDataRepositoryManagerImpl.class);

	//listener event name
	public static final String SWAP_DATA_REPOSITORY_FPML_CHANGED = "swapDataRepositoryFpmlChanged";

	/**
	 * Plain listeners receive only the FpML string, while bulk listeners also receive the target
	 * username; fireEvent passes different argument arrays to each list.
	 */
	private WeakReferenceListenerList listeners = new WeakReferenceListenerList(SwapDataRepositoryListener.class);
	private WeakReferenceListenerList bulkListeners = new WeakReferenceListenerList(BulkSwapDataRepositoryListener.class);

	/**
	 * Registers this instance as the listener for SdrFpmlEventMessage messages; until it runs, no
	 * FpML events reach either listener list.
	 */
	public void afterPropertiesSet() throws Exception {
		addMessageListener(new SdrFpmlEventMessage(),this);
	}

	public void destroy() throws Exception {
		removeMessageListener(this);
	}

	public void addSwapDataRepositoryListener(SwapDataRepositoryListener listener) {
		// Removing before adding keeps a listener from being held twice, so calling add again
		// still gives one notification per event.
		listeners.remove(listener);
		listeners.add(listener);
		// A registration message for the listener type is sent on every add, including repeated
		// adds of the same listener.
		getRequestManager().addListenerRegistrationMessage(SwapDataRepositoryListener.class);
	}

	public void removeSwapDataRepositoryListener(SwapDataRepositoryListener listener) {
		listeners.remove(listener);
	}

	public void clearSwapDataRepositoryListeners() {
		listeners.removeAllListeners();
	}

	public void addBulkSwapDataRepositoryListener(BulkSwapDataRepositoryListener listener) {
		bulkListeners.remove(listener);
		bulkListeners.add(listener);
		getRequestManager().addListenerRegistrationMessage(BulkSwapDataRepositoryListener.class);
	}

	public void removeBulkSwapDataRepositoryListener(BulkSwapDataRepositoryListener listener) {
		bulkListeners.remove(listener);
	}

	public void clearBulkSwapDataRepositoryListeners() {
		bulkListeners.removeAllListeners();
	}

	public void sendFpmlToSwapDataRepository(String fpml) {
		this.sendFpmlToSwapDataRepository(null, fpml);
	}

	public void sendFpmlToSwapDataRepository(String username, String fpml) {
		SdrSendFpmlMessage request = new SdrSendFpmlMessage();
		request.setTargetUsername(username);
		request.setFpml(fpml);
		// sendMessage gives back no request id, unlike the report and file methods, which use
		// sendAsync and return an Integer.
		getRequestManager().sendMessage(request);
	}

	public Integer sendReportToSwapDataRepository(DealTerms dealTerms, RegReportTypeEnum regReportTypeEnum) {
		return this.sendReportToSwapDataRepository(null, dealTerms, regReportTypeEnum);
	}

	public Integer sendReportToSwapDataRepository(String username, DealTerms dealTerms,
			RegReportTypeEnum regReportTypeEnum) {
		SdrSendSefRegReportMessage request = new SdrSendSefRegReportMessage();
		request.setTargetUsername(username);
		request.setDealTerms(dealTerms);
		request.setRegReportTypeEnum(regReportTypeEnum);
		// The id from sendAsync is returned with no callback attached, so any reply is not handled
		// here.
		return getRequestManager().sendAsync(request);
	}

	public Integer submitValuationFile(final InputStream inputStream, final SdrValuationCallback callback) {
		return this.submitValuationFile(null, inputStream, callback);
	}

	public Integer submitValuationFile(String username, final InputStream inputStream, final SdrValuationCallback callback) {
		// This logs the stream object's toString, not its content.
		log.info("Submit valuation file: " + inputStream.toString());
		//gzip stream
		FastByteArrayOutputStream fos = new FastByteArrayOutputStream();
		GZIPOutputStream zos = null;
		try {
			zos = new GZIPOutputStream(fos);
			IoUtils.copyStreams(inputStream, zos);
		} catch (IOException e) {
			// If reading or compressing fails, the IOException is rethrown unchecked and no
			// request is sent.
			throw new RuntimeException("Error reading from InputStream", e);
		} finally {
			// Closing the GZIPOutputStream in finally writes the gzip trailer, which must happen
			// before fos.toByteArray is read below, or the data would be incomplete.
			IoUtils.closeQuietly(zos);
		}

		SdrSendValuationFileMessage request = new SdrSendValuationFileMessage();
		request.setTargetUsername(username);
		request.setData(fos.toByteArray());
		// The response is cast but its content is not passed on; the callback is only told that a
		// response arrived.
		return getRequestManager().sendAsync(request, new APIMessageCallback(request) {
			public void onResponse(AbstractMessage response) {
				SdrSendValuationResponseMessage resp = (SdrSendValuationResponseMessage)response;
				callback.callbackReceived();
			}

			@Override
			protected void onError(APIException e) {
				// Failures reach the callback rather than the caller, who by then holds only the
				// request id.
				callback.onError(e);
			}
		});
	}

	/**
	 * Listeners are notified first; then the message goes to the request manager with its username
	 * and request id.
	 */
	public void processMessage(final SdrFpmlEventMessage msg) {
		fireEvent(msg.getTargetUsername(), msg.getFpml());
		getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
	}

	protected void fireEvent(String username, String fpml) {
		if (listeners.hasListeners()) {
			// Exceptions returned by the list are logged rather than rethrown, so processMessage
			// still goes on to the request manager call.
			List exceptionList = listeners.fireChangedAndReturnExceptions(SWAP_DATA_REPOSITORY_FPML_CHANGED, new Object[] {fpml});
			Iterator iter = exceptionList.iterator();
			while (iter.hasNext()) {
				Exception exception = (Exception) iter.next();
				log.error("", exception);
			}
		}
		if (bulkListeners.hasListeners()) {
			// Bulk listeners get the username as the first argument and the FpML as the second.
			List bulkExceptionList = bulkListeners.fireChangedAndReturnExceptions(SWAP_DATA_REPOSITORY_FPML_CHANGED, new Object[] {username, fpml});
			Iterator iter = bulkExceptionList.iterator();
			while (iter.hasNext()) {
				Exception exception = (Exception) iter.next();
				log.error("", exception);
			}
		}
	}

	public Integer submitCollateral(final String sdr, final InputStream inputStream, final SdrCollateralCallback callback) {
		return this.submitCollateral(null, sdr, inputStream, callback);
	}

	/**
	 * Follows the same gzip-then-sendAsync path as submitValuationFile, and also sets the sdr
	 * field on the request.
	 */
	public Integer submitCollateral(String username, final String sdr, final InputStream inputStream, final SdrCollateralCallback callback) {
		//gzip stream
		FastByteArrayOutputStream fos = new FastByteArrayOutputStream();
		GZIPOutputStream zos = null;
		try {
			zos = new GZIPOutputStream(fos);
			IoUtils.copyStreams(inputStream, zos);
		} catch (IOException e) {
			throw new RuntimeException("Error reading from InputStream", e);
		} finally {
			IoUtils.closeQuietly(zos);
		}

		SdrSendCollateralFileMessage request = new SdrSendCollateralFileMessage();
		request.setTargetUsername(username);
		request.setSdr(sdr);
		request.setData(fos.toByteArray());
		return getRequestManager().sendAsync(request, new APIMessageCallback(request) {
			public void onResponse(AbstractMessage response) {
				SdrPortfolioCollateralResponseMessage msg = (SdrPortfolioCollateralResponseMessage)response;
				byte[] data = msg.getData();
				// A response with no payload is reported as success with no text: the callback
				// receives (null, true).
				if (data==null) {
					callback.sdrCollateralCallbackReceived(null, true);
				}
				else {
					FastByteArrayInputStream fis = new FastByteArrayInputStream(data);
					// This is a new buffer for the decompressed text, separate from the request
					// buffer of the same name in the enclosing method.
					FastByteArrayOutputStream fos = new FastByteArrayOutputStream();
					GZIPInputStream zis = null;
					try {
						// The response bytes are gunzipped back into text; new String(bytes)
						// decodes them with the platform default charset.
						zis = new GZIPInputStream(fis);
						IoUtils.copyStreams(zis, fos);
					}
					catch (IOException e) {
						// A decompression failure is thrown out of onResponse before the callback
						// is called, so the callback hears nothing for this response.
						throw new RuntimeException("Error reading from InputStream", e);
					}
					finally {
						IoUtils.closeQuietly(zis);
						IoUtils.closeQuietly(fos);
					}
					// The flag is true unless hasError is Boolean.TRUE: null gives true, FALSE
					// gives true, and only TRUE gives false.
					callback.sdrCollateralCallbackReceived(new String(fos.toByteArray()), !Boolean.TRUE.equals(msg.getHasError()));
				}
			}

			@Override
			protected void onError(APIException e) {
				callback.onSdrCollateralCallbackError(e);
			}
		});
	}

	public Integer submitPortfolioCodeEnrich(final InputStream inputStream, final PortfolioCodeEnrichCallback callback) {
		return this.submitPortfolioCodeEnrich(null, inputStream, callback);
	}

	/**
	 * Mirrors submitCollateral: it gzips the input, sends it with sendAsync and gunzips the
	 * response; only the message types and callback methods differ, and there is no sdr field.
	 */
	public Integer submitPortfolioCodeEnrich(String username, final InputStream inputStream, final PortfolioCodeEnrichCallback callback) {
		//gzip stream
		FastByteArrayOutputStream fos = new FastByteArrayOutputStream();
		GZIPOutputStream zos = null;
		try {
			zos = new GZIPOutputStream(fos);
			IoUtils.copyStreams(inputStream, zos);
		} catch (IOException e) {
			throw new RuntimeException("Error reading from InputStream", e);
		} finally {
			IoUtils.closeQuietly(zos);
		}

		SdrSendPortfolioCodeEnrichMessage request = new SdrSendPortfolioCodeEnrichMessage();
		request.setTargetUsername(username);
		request.setData(fos.toByteArray());
		return getRequestManager().sendAsync(request, new APIMessageCallback(request) {
			public void onResponse(AbstractMessage response) {
				SdrPortfolioCodeEnrichResponseMessage resp = (SdrPortfolioCodeEnrichResponseMessage) response;
				byte[] data = resp.getData();
				if (data==null) {
					callback.portfolioCodeEnrichCallbackReceived(null, true);
				}
				else {
					FastByteArrayInputStream fis = new FastByteArrayInputStream(data);
					FastByteArrayOutputStream fos = new FastByteArrayOutputStream();
					GZIPInputStream zis = null;
					try {
						zis = new GZIPInputStream(fis);
						IoUtils.copyStreams(zis, fos);
					}
					catch (IOException e) {
						throw new RuntimeException("Error reading from InputStream", e);
					}
					finally
					{
						IoUtils.closeQuietly(zis);
						IoUtils.closeQuietly(fos);
					}
					// Same success rule as the collateral path: only a hasError of Boolean.TRUE
					// reports failure.
					callback.portfolioCodeEnrichCallbackReceived(new String(fos.toByteArray()), !Boolean.TRUE.equals(resp.getHasError()));
				}
			}

			@Override
			protected void onError(APIException e) {
				// Transport errors go to onPortfolioCodeEnrichError, not to the success callback.
				callback.onPortfolioCodeEnrichError(e);
			}
		});
	}
}
