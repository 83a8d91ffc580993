/*
 * Node of a filter tree that holds one BaseFilterData. The constructor taking children links each
 * child back to this node, and getParent and getRoot walk upward along those links. Leaves, whose
 * children are null or empty, count as filters.
 */
package com.zenrino.lobby.ui.state.filter.vo.filter;

import java.util.List;

public class FilterTreeNode{

	
	public static final String ROOT_NAME = "root";
	
	private List<FilterTreeNode> children;
	protected FilterTreeNode parent;
	private BaseFilterData data;
	
	public <T extends BaseFilterData> FilterTreeNode(T data, List<FilterTreeNode> children){
		this(data);
		// The given list is kept by reference, not copied.
		this.children = children;
		setParentForChildren();
	}

	public  <T extends BaseFilterData> FilterTreeNode(T data){
		this.data = data;
	}
	
	private void setParentForChildren() {		
		if (children != null) {
			for (FilterTreeNode child : children) {
				child.setParent(this);
			}
		}
	}

	void setParent(FilterTreeNode parent) {
		this.parent = parent;
	}

	public boolean isFilter(){
		return children == null || children.isEmpty();
	}
			
	@SuppressWarnings("unchecked")
	public <T extends BaseFilterData> T data(){
		return (T) data;
	}
	
	public FilterTreeNode getFirstChild(){
		if (children!=null && !children.isEmpty()){
			return children.get(0);
		}else{
			return null;
		}
	}
	
	public List<FilterTreeNode> getChildren(){
		return children;
	}
	
	public FilterTreeNode getParent(){
		return parent;
	}
	
	/**
	 * Recurses through parents until one has none; a node never placed in a parent's child list is
	 * its own root.
	 */
	public FilterTreeNode getRoot(){
		if (parent == null){
			return this;
		}
		return parent.getRoot();
	}
	
}
