/*
 * Builds a tree of deal views by parsing each deal's member path, a chain of segments such as
 * /BRANCH(NODE). generateView picks the top view class from the first deal and gives that view
 * every deal. getChildView, getChildViews and both forms of getProgenyView read the branch after a
 * view's pathIdx and create child views that hold the matching deals, with pathIdx moved past the
 * matched node. Deals without a path are straight deals, and their type comes from their class.
 */
package com.valrivik.api.view.impl;

import com.valrivik.api.businessObjects.ABSDeal;
import com.valrivik.api.businessObjects.BondDeal;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.IndexDeal;
import com.valrivik.api.businessObjects.LCDSDeal;
import com.valrivik.api.businessObjects.SingleNameDeal;
import com.valrivik.api.businessObjects.Tranche;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.View;
import com.valrivik.api.view.impl.composite.AllocationViewImpl;
import com.valrivik.api.view.impl.composite.HedgeStrategyViewImpl;
import com.valrivik.api.view.impl.composite.ListViewImpl;
import com.valrivik.api.view.impl.composite.NovationViewImpl;
import com.valrivik.api.view.impl.composite.PrimeBrokerViewImpl;
import com.valrivik.api.view.impl.deal.ABSViewImpl;
import com.valrivik.api.view.impl.deal.BondCorporateViewImpl;
import com.valrivik.api.view.impl.deal.BondGovernmentViewImpl;
import com.valrivik.api.view.impl.deal.CdsIndexTrancheViewImpl;
import com.valrivik.api.view.impl.deal.CdsIndexViewImpl;
import com.valrivik.api.view.impl.deal.CdsSingleNameViewImpl;
import com.valrivik.api.view.impl.deal.ELCDSViewImpl;
import com.valrivik.api.view.impl.deal.LCDSViewImpl;
import com.valrivik.api.view.type.BranchType;
import com.valrivik.api.view.type.DealType;
import com.valrivik.api.view.type.NodeType;
import com.valrivik.shared.enumtype.BondTypeEnum;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseViewImpl implements View
{
	/**
	 * Immutable and empty until createViewByNodeType replaces it; child views get a
	 * CopyOnWriteArrayList that getView and getViewList append to.
	 */
	private List<APIDealImpl> deals = Collections.emptyList();

	/**
	 * Built over the initial empty list, so createViewByNodeType must repoint it with
	 * setBackingList, or getDeals would stay empty.
	 */
	private ReadOnlyDealList roDeals = new ReadOnlyDealList(deals);
	/**
	 * Offset of the separator before this view's child branches: 0 for a top view, otherwise one
	 * past the node's closing bracket. For /A(P)/B(Q), a child built from A(P) gets 5.
	 */
	private int pathIdx = 0;
	/**
	 * AbstractList rejects set, add and remove, while get and size read the backing list live, so
	 * deals appended later still show up through getDeals().
	 */
	private static class ReadOnlyDealList extends AbstractList<Deal>
	{
		private List<APIDealImpl> deals;
		public ReadOnlyDealList(List<APIDealImpl> deals) { setBackingList(deals); }
		public void setBackingList(List<APIDealImpl> deals) { this.deals = deals; }
		public Deal get(int index) { return deals.get(index); }
		public int size() { return deals.size(); }
	}

	public BaseViewImpl() {}

    @Deprecated
	public void setDeals(List<Deal> dealList) {}

	/**
	 * Returns null for a null type and the live list for ALL. Otherwise it returns a new
	 * unmodifiable list of the deals whose path ends in the mapped node, plus straight deals whose
	 * class-derived top node matches.
	 */
	public List<Deal> getDeals(DealType dealType)
	{
		if (dealType == null)
		{
	        return null;
		}
		else if(dealType.equals(DealType.ALL))
		{
	        return getDeals();
		}
		NodeType nodeType = NodeType.getByDealType(dealType);
		// The brackets anchor the match to the whole last node of the path, so a deal matches only
		// when the requested type is its deepest node.
		String			name = "(" + nodeType.name() + ")";
		List<Deal>		result = new ArrayList<Deal>();
		for (APIDealImpl deal : deals)
		{
			if(deal.getDealPackageMemberPath() == null 
					|| deal.getDealPackageMemberPath().length() == 0)
			{
				if(getTopNode(deal).equals(nodeType))
				{
					result.add(deal);
				}
			}
			else if (deal.getDealPackageMemberPath().endsWith(name))
			{
				result.add(deal);
			}
		}
		// This is a snapshot, so deals added to the view later are missing from it, unlike with
		// getDeals().
		return Collections.unmodifiableList(result);
	}

    public List<Deal> getDeals()
	{
        return roDeals;
    }
	
	public View getChildView(BranchType type)
	{
		return getView(type, pathIdx);
	}
	
	/**
	 * Searches each path from pathIdx for the branch name, so the branch may lie at any depth; the
	 * first hit builds the view from the separator just before it. For /A(P)/B(Q) and branch B,
	 * indexOf gives 6, so the call is getView(B, 5).
	 */
	public View getProgenyView(BranchType type)
	{
		if (type == null)
		{
			return null;
		}
		String					typeStr = type.name();

		for (APIDealImpl deal : deals)
		{
			String			path = deal.getDealPackageMemberPath();
			if (path == null)
			{
				continue;
			}
			int				idx = deal.getDealPackageMemberPath().indexOf(typeStr, pathIdx);
			if (idx != -1)
			{
				return getView(type, idx-1);
			}
		}
		return null;
	}

	/**
	 * A top view whose first deal already has this top node returns itself. Otherwise the first
	 * (TYPE) found after pathIdx decides, and the branch between the preceding slash and the
	 * bracket is built. For /A(P)/B(Q) and node Q, s is /A(P)/B and the slash is at 5, so the call
	 * is getView(B, 5).
	 */
	public View getProgenyView(NodeType type)
	{
		if (type == null)
		{
			return null;
		}
		if (pathIdx == 0 && deals != null && deals.size() > 0 && getTopNode(deals.get(0)) == type)
		{
			return this;
		}

		String					typeStr = type.name();

		for (APIDealImpl deal : deals)
		{
			String			path = deal.getDealPackageMemberPath();
			if (path == null)
			{
				continue;
			}
			// Adding 1 turns a miss of -1 into 0, which is the not-found test below.
			int nodeIdx = path.indexOf("(" + typeStr + ")", pathIdx) + 1;
			if (nodeIdx != 0)
			{
				String s = path.substring(0, nodeIdx-1);
				int idx = s.lastIndexOf('/');
				BranchType branchType = BranchType.getByName(s.substring(idx+1));
				return getView(branchType, idx);
			}
		}
		return null;
	}
	 
	/**
	 * A null type lists every branch directly under this view.
	 */
	public List<View> getChildViews(BranchType type)
	{
		return getViewList(type, pathIdx);
	}
	
	public List<View> getChildViews()
	{
		return getChildViews(null);
	}
	
	/**
	 * Collects every deal whose branch right after idx is the requested type into one new view;
	 * the first such deal's node fixes the view class and the child's pathIdx. Paths that are null
	 * or end at or before idx are skipped, and the result is null when nothing matches.
	 */
	private View getView(BranchType type, int idx)
	{
		BaseViewImpl child = null;
		for (APIDealImpl deal : deals)
		{
			String			path = deal.getDealPackageMemberPath();
			if (path == null || idx >= path.length())
			{
				continue;
			}
			// idx sits on the separator, so the branch name runs from idx+1 up to the bracket.
			int nodeIdx = path.indexOf('(', idx+1);
			if (nodeIdx == -1)
			{
				continue;
			}
			BranchType branchType = BranchType.getByName(path.substring(idx+1, nodeIdx));
			if (type != branchType)
			{
				continue;
			}
			if (child == null)
			{
				int nodeEnd = path.indexOf(')', nodeIdx+1);
				NodeType nodeType = NodeType.getByName(path.substring(nodeIdx+1, nodeEnd));
				child = createViewByNodeType(nodeType, new CopyOnWriteArrayList<APIDealImpl>());
				child.pathIdx = nodeEnd + 1;
			}
			child.deals.add(deal);
		}
		return child;
	}

	/**
	 * A deal whose node closes its path becomes a leaf view of its own, while deeper deals share
	 * one composite view per branch type. Leaf views come first, in deal order, and composite
	 * views follow in unspecified HashMap order.
	 */
	private List<View> getViewList(BranchType type, int idx)
	{
		List<View> children = new ArrayList<View>();
		Map<BranchType, BaseViewImpl> compositeViews = new HashMap<BranchType, BaseViewImpl>();
		for (APIDealImpl deal : deals)
		{
			String			path = deal.getDealPackageMemberPath();
			if (path == null || idx >= path.length())
			{
				continue;
			}
			int nodeIdx = path.indexOf('(', idx+1);
			if (nodeIdx == -1)
			{
				continue;
			}
			BranchType branchType = BranchType.getByName(path.substring(idx+1, nodeIdx));
			if (type != null && type != branchType)
			{
				continue;
			}
			int nodeEnd = path.indexOf(')', nodeIdx+1);
			NodeType nodeType = NodeType.getByName(path.substring(nodeIdx+1, nodeEnd));
			BaseViewImpl child;
			// if a leaf view 
			if(nodeEnd == path.length() -1)
			{
				child = createViewByNodeType(nodeType, new CopyOnWriteArrayList<APIDealImpl>());
				children.add(child);
			}
			// else a composite view
			else
			{
				child = compositeViews.get(branchType);
				if (child == null)
				{
					child = createViewByNodeType(nodeType, new CopyOnWriteArrayList<APIDealImpl>());
					compositeViews.put(branchType, child);
				}
			}
			// Reassigned for each deal, so a shared composite view keeps the offset computed from
			// the last deal added to it.
			child.pathIdx = nodeEnd + 1;
			child.deals.add(deal);
		}
		children.addAll(compositeViews.values());
		return children;
	}
    
	public static BaseViewImpl generateView(Transaction txn) {
		return generateView(txn, null);
	}

	/**
	 * The first deal's top node picks the view class for all the deals; with no deals, a plain
	 * BaseViewImpl with an empty list is returned rather than null.
	 */
	public static BaseViewImpl generateView(Transaction txn, String instName) {
		List<APIDealImpl> deals = getDealList(txn, instName);
		if (deals.size() == 0)
		{
			return new BaseViewImpl();
		}
		NodeType topNode = getTopNode(deals.get(0));
		return createViewByNodeType(topNode, deals);
	}
	
	/**
	 * Casts each package deal to APIDealImpl into a new list; a null collection gives an empty
	 * list. When instName is set, a buyer or seller institution name must equal it, while a
	 * non-null FCM-facing buyer or seller name need only end with it.
	 */
	private static List<APIDealImpl> getDealList(Transaction txn, String instName)
	{
		List<APIDealImpl> deals = new CopyOnWriteArrayList<APIDealImpl>();
		Collection<Deal> collection = txn.getPackage().getDeals();

		if (collection == null) {
			return deals;
		}
		
		if (instName == null)
		{
			for (Deal deal : collection) 
			{
				deals.add((APIDealImpl) deal);
			}
			return deals;
		}

		for (Deal deal : collection) 
		{
			if (deal.getBuyer().getInstitutionName().equals(instName) ||
					deal.getSeller().getInstitutionName().equals(instName) || 
					(deal.getFcmFacingBuyer() != null && deal.getFcmFacingBuyer().getInstitutionName().endsWith(instName)) || 
					(deal.getFcmFacingSeller() != null &&  deal.getFcmFacingSeller().getInstitutionName().endsWith(instName))) {
				deals.add((APIDealImpl) deal);
			}
		}
		
		return deals;
		
	}

	/**
	 * The view keeps the passed list itself, not a copy, so later appends by getView and
	 * getViewList change its deals. A null or unlisted node type gives null.
	 */
	private static BaseViewImpl createViewByNodeType(NodeType nodeType, List<APIDealImpl> deals)
	{
		BaseViewImpl view = null;
		
		if (nodeType == NodeType.NOVATION)
			view = new NovationViewImpl();
		else if (nodeType == NodeType.PRIME_BROKER)
			view = new PrimeBrokerViewImpl();
		else if (nodeType == NodeType.ALLOCATION)
			view = new AllocationViewImpl();
		else if (nodeType == NodeType.HEDGE)
			view = new HedgeStrategyViewImpl();
		else if (nodeType == NodeType.CDS_SINGLENAME)
			view = new CdsSingleNameViewImpl();
		else if (nodeType == NodeType.CDS_INDEX_TRANCHE)
			view = new CdsIndexTrancheViewImpl();
		else if (nodeType == NodeType.CDS_INDEX)
			view = new CdsIndexViewImpl();
		else if (nodeType == NodeType.BOND_CORPORATE)
			view = new BondCorporateViewImpl();
		else if (nodeType == NodeType.BOND_GOVERNMENT)
			view = new BondGovernmentViewImpl();
		else if (nodeType == NodeType.LCDS)
			view = new LCDSViewImpl();
		else if (nodeType == NodeType.ELCDS)
			view = new ELCDSViewImpl();
		else if (nodeType == NodeType.ABS)
			view = new ABSViewImpl();
		else if (nodeType == NodeType.LIST)
			view = new ListViewImpl();

		if (view != null)
		{
			view.deals = deals;
			view.roDeals.setBackingList(deals);
		}
		return view;
	}
	
	/**
	 * Straight deals are typed by their class; for other deals, the first branch, read from index
	 * 1 to the first opening bracket, gives the top node through parentNode.
	 */
	private static NodeType getTopNode(Deal deal)
	{
		String path = ((APIDealImpl)deal).getDealPackageMemberPath();
		if(path == null || path.length() == 0)
		{
			return getStraitNodeType(deal);
		}
		else
		{
			int nodeIdx = path.indexOf('(', 1);
			BranchType branchType = BranchType.getByName(path.substring(1, nodeIdx));
			return branchType.parentNode();

		}
	}
	
	/**
	 * Types are tested in a fixed order, so a deal of several of these types takes the first
	 * match. Bonds other than CORP count as government, and any other class gives null.
	 */
	private static NodeType getStraitNodeType(Deal deal)
	{
		if (deal instanceof LCDSDeal) 
		{
			return NodeType.LCDS;
		} 
		else if (deal instanceof ABSDeal) 
		{
			return NodeType.ABS;
		} 
		else if (deal instanceof SingleNameDeal) 
		{
			return NodeType.CDS_SINGLENAME;
		} 
		else if (deal instanceof Tranche) 
		{
			return NodeType.CDS_INDEX_TRANCHE;
		} 
		else if (deal instanceof IndexDeal) 
		{
			return NodeType.CDS_INDEX;
		} 
		else if (deal instanceof BondDeal) 
		{
			BondDeal bondDeal = (BondDeal)deal;
			if(BondTypeEnum.CORP == bondDeal.getBondType())
			{
				return NodeType.BOND_CORPORATE;
			}
			else
			{
				return NodeType.BOND_GOVERNMENT;
			}
		}
		else 
		{
			return null;
		}
		
	}
	
    @Deprecated
	private DefaultViewFactory factory;
    @Deprecated
	private Transaction txn;
    @Deprecated
	public DefaultViewFactory getFactory() { return factory; }
    @Deprecated
	public void setFactory(DefaultViewFactory factory) { this.factory = factory; }
    @Deprecated
	public Transaction getTxn() { return txn; }
    @Deprecated
	public void setTxn(Transaction txn) { this.txn = txn; }	
}
