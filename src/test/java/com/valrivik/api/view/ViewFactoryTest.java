/*
 * Builds deal trees from package member paths and asks the factory's view factory for views by
 * ViewType. Allocation, novation and prime-broker trees are covered. Each test checks which view
 * class comes back, which deal ids it holds in package order, and when a view is null. It also
 * checks what ViewInfo reports about the tree. A MY_TRADES view filters by the buyer's
 * institution, and type filters keep LCDS apart from ELCDS.
 */
package com.valrivik.api.view;

import com.valrivik.api.view.type.NodeType;
import com.valrivik.api.view.impl.BaseViewImpl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.java.APIDealPackageImpl;
import com.valrivik.api.java.APISingleNameDealImpl;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.java.transactions.APINewDealArrangementImpl;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.api.view.composite.AllocationView;
import com.valrivik.api.view.composite.NovationView;
import com.valrivik.api.view.composite.PrimeBrokerView;
import com.valrivik.api.view.deal.CdsSingleNameView;
import com.valrivik.api.view.type.DealType;
import com.valrivik.api.view.type.ViewType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The deal-tree views of a transaction, from the factory's view factory. A deal's place in the
 * tree is its package member path, "/branch(Node)" per level.
 */
public class ViewFactoryTest {

	/**
	 * Shared by all tests. It is set once in start from the factory singleton.
	 */
	private static ViewFactory viewFactory;

	@BeforeClass
	public static void start() {
		viewFactory = TZeroAPIFactory.getInstance().getViewFactory();
	}

	/**
	 * Every deal is an APISingleNameDealImpl whatever its path, so the deal types the views report
	 * have to come from the path's node names. The buyer is built with entity "buyer-" plus the id
	 * and the given institution. The seller is always at "Dealer".
	 */
	private static APIDealImpl deal(String id, String memberType, String path, String buyerInstitution) {
		APISingleNameDealImpl deal = new APISingleNameDealImpl();
		deal.setId(id);
		deal.setDealPackageMemberType(memberType);
		deal.setDealPackageMemberPath(path);
		deal.setBuyer(new APITraderImpl("buyer-" + id, buyerInstitution));
		deal.setSeller(new APITraderImpl("seller-" + id, "Dealer"));
		return deal;
	}

	/**
	 * The deals keep their argument order in the package, and the expected id lists rely on that
	 * order.
	 */
	private static TransactionImpl transaction(APIDealImpl... deals) {
		APIDealPackageImpl dealPackage = new APIDealPackageImpl();
		dealPackage.setDeals(Arrays.asList(deals));
		APINewDealArrangementImpl txn = new APINewDealArrangementImpl();
		txn.setDealPackage(dealPackage);
		return txn;
	}

	/**
	 * Collects the deal ids in the order the view returns them.
	 */
	private static List<String> ids(View view) {
		List<String> ids = new ArrayList<String>();
		for (Deal deal : view.getDeals()) {
			ids.add(deal.getId());
		}
		return ids;
	}

	@Test
	public void allocationTreeSplitsIntoBlockAndLegs() {
		// One block node and two leg nodes, all of type CdsSingleName. Only the legs' buyer
		// institutions differ.
		TransactionImpl txn = transaction(
				deal("B", "Block", "/allocationBlock(CdsSingleName)", "Fund"),
				deal("L1", "Allocation", "/allocationLegs(CdsSingleName)", "FundOne"),
				deal("L2", "Allocation", "/allocationLegs(CdsSingleName)", "FundTwo"));

		View all = viewFactory.getViewByInstitutionName(txn, ViewType.ALL, null);
		assertTrue(all instanceof AllocationView);
		assertEquals(Arrays.asList("B", "L1", "L2"), ids(all));
		// All three deals sit on CdsSingleName nodes, so the type filter keeps all of them.
		assertEquals(3, all.getDeals(DealType.CDS_SINGLENAME).size());

		View block = viewFactory.getViewByInstitutionName(txn, ViewType.ALLOCATION_BLOCK, null);
		assertTrue(block instanceof CdsSingleNameView);
		assertEquals(Arrays.asList("B"), ids(block));
		// The legs view holds both legs, and the allocation view holds the whole tree in package
		// order.
		assertEquals(Arrays.asList("L1", "L2"), ids(viewFactory.getViewByInstitutionName(txn, ViewType.ALLOCATION_LEGS, null)));
		assertEquals(Arrays.asList("B", "L1", "L2"), ids(viewFactory.getViewByInstitutionName(txn, ViewType.ALLOCATION, null)));
		// The tree has no prime-broker node, so a PB-IA view is null rather than empty.
		assertNull(viewFactory.getViewByInstitutionName(txn, ViewType.PRIMEBROKER_PB_IA, null));

		// only the deals the institution is a party to
		assertEquals(Arrays.asList("L1"), ids(viewFactory.getViewByInstitutionName(txn, ViewType.MY_TRADES, "FundOne")));

		// Three deals share one type, yet getDealTypes lists CDS_SINGLENAME only once.
		ViewInfo info = viewFactory.getViewInfo(txn);
		assertTrue(info.isAllocated());
		assertFalse(info.isPrimeBroker());
		assertFalse(info.isStraight());
		assertEquals(Arrays.asList(DealType.CDS_SINGLENAME), info.getDealTypes());
	}

	@Test
	public void novationViewsFindTransferorTransfereeAndPrimeBrokerLegs() {
		// The novated deal is a PrimeBroker node with two CdsSingleName children, PB-IA and EB-PB,
		// under the same novationNovated branch.
		TransactionImpl txn = transaction(
				deal("O", "Original", "/novationOriginal(CdsSingleName)", "Fund"),
				deal("IA", "PB-IA Leg", "/novationNovated(PrimeBroker)/primeBrokerPBIA(CdsSingleName)", "Fund"),
				deal("EB", "EB-PB Leg", "/novationNovated(PrimeBroker)/primeBrokerEBPB(CdsSingleName)", "Broker"));

		// A tree whose branches are novation ones yields a NovationView at the top.
		assertTrue(viewFactory.getViewByInstitutionName(txn, ViewType.ALL, null) instanceof NovationView);
		assertEquals(Arrays.asList("O"), ids(viewFactory.getViewByInstitutionName(txn, ViewType.NOVATION_TRANSFEROR, null)));
		// the transferee side is the executing broker's leg of the prime-brokered novated trade
		assertEquals(Arrays.asList("EB"), ids(viewFactory.getViewByInstitutionName(txn, ViewType.NOVATION_TRANSFEREE, null)));
		// The adoption view holds both prime-broker legs in package order.
		View adoption = viewFactory.getViewByInstitutionName(txn, ViewType.PB_ADOPTION, null);
		assertTrue(adoption instanceof PrimeBrokerView);
		assertEquals(Arrays.asList("IA", "EB"), ids(adoption));
		assertTrue(viewFactory.getViewInfo(txn).isPrimeBroker());

		// without a prime broker below the novated deal there is no adoption
		TransactionImpl plain = transaction(
				deal("O", "Original", "/novationOriginal(CdsSingleName)", "Fund"),
				deal("N", "Novated", "/novationNovated(CdsSingleName)", "Fund"));
		// With a plain novated deal there is no prime-broker node, so there is no adoption view.
		assertNull(viewFactory.getViewByInstitutionName(plain, ViewType.PB_ADOPTION, null));
		// Without prime-broker legs, the transferee side is the novated deal itself.
		assertEquals(Arrays.asList("N"), ids(viewFactory.getViewByInstitutionName(plain, ViewType.NOVATION_TRANSFEREE, null)));
	}

	@Test
	public void lcdsDealsAndViewDoNotPickUpElcdsDeals() {
		// The block is an ELCDS node and the leg an LCDS node.
		TransactionImpl txn = transaction(
				deal("B", "Block", "/allocationBlock(ELCDS)", "Fund"),
				deal("L1", "Allocation", "/allocationLegs(LCDS)", "FundOne"));
		View all = viewFactory.getViewByInstitutionName(txn, ViewType.ALL, null);
		// The LCDS filter returns only L1. The ELCDS block is not counted, even though its type
		// name ends in LCDS.
		assertEquals(1, all.getDeals(DealType.LCDS).size());
		assertEquals("L1", all.getDeals(DealType.LCDS).get(0).getId());
		// getProgenyView, called on the BaseViewImpl with NodeType.LCDS, also yields only L1.
		assertEquals(Arrays.asList("L1"), ids(((BaseViewImpl) all).getProgenyView(NodeType.LCDS)));
	}
}
